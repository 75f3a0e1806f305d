/*
 * Carries up to ten string values in numbered slots, each with its own getter and setter, and can
 * be serialized as a whole. No slot has a fixed meaning in this code, so a writer and a reader
 * must agree on which slot holds what. A slot that is never set stays null, and nothing here
 * checks how many slots are filled.
 */
package com.leaf.bean;

import java.io.Serializable;

/**
 * Serialization uses a version id computed from the class's shape here, so adding, removing or
 * renaming members changes it and previously serialized instances then fail to load.
 */
public class StringBean implements Serializable {
    private String container01;

    public String getContainer01() {
        return container01;
    }

    public String getContainer02() {
        return container02;
    }

    public String getContainer03() {
        return container03;
    }

    public String getContainer04() {
        return container04;
    }

    public String getContainer05() {
        return container05;
    }

    public String getContainer06() {
        return container06;
    }

    public String getContainer07() {
        return container07;
    }

    public String getContainer08() {
        return container08;
    }

    public String getContainer09() {
        return container09;
    }

    public String getContainer10() {
        return container10;
    }

    public void setContainer01(String container01) {
        this.container01 = container01;
    }

    public void setContainer02(String container02) {
        this.container02 = container02;
    }

    public void setContainer03(String container03) {
        this.container03 = container03;
    }

    public void setContainer04(String container04) {
        this.container04 = container04;
    }

    public void setContainer05(String container05) {
        this.container05 = container05;
    }

    public void setContainer06(String container06) {
        this.container06 = container06;
    }

    public void setContainer07(String container07) {
        this.container07 = container07;
    }

    public void setContainer08(String container08) {
        this.container08 = container08;
    }

    public void setContainer09(String container09) {
        this.container09 = container09;
    }

    public void setContainer10(String container10) {
        this.container10 = container10;
    }

    /**
     * Declared after the accessors; Java resolves fields irrespective of their position in the
     * class, so this placement has no effect on behaviour.
     */
    private String container02;
    private String container03;
    private String container04;
    private String container05;
    private String container06;
    private String container07;
    private String container08;
    private String container09;
    private String container10;

    /**
     * Lists all ten slots in numeric order, printing null for any slot never set.
     */
    @Override
    public String toString() {
        return "StringBean [container01=" + container01 + ", container02=" + container02 + ", container03=" + container03 + ", container04="
                + container04 + ", container05=" + container05 + ", container06=" + container06 + ", container07=" + container07
                + ", container08=" + container08 + ", container09=" + container09 + ", container10=" + container10 + "]";
    }

}
