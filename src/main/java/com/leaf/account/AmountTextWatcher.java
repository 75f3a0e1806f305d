/*
 * Keeps the amount field of AccountNowPayActivity in money form and mirrors it into payMoney and
 * the remaining-repayment label. onTextChanged rewrites the field, and each setText runs the
 * watcher again, so afterTextChanged acts only on the pass whose Editable is the field's current
 * text.
 */
package com.leaf.account;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	
	final AccountNowPayActivity activity;	
	
	AmountTextWatcher(AccountNowPayActivity activity){
		this.activity=activity;
	}
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s,int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Digits beyond two after the dot are cut: "12.345" has length 6 and its dot at 2,
                // 6-1-2=3 > 2, so it becomes "12.34" with the cursor at the end.
                if (s.length()-1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    activity.moneyEdit.setText(s);
                    activity.moneyEdit.setSelection(s.length());
                }
            }

            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                activity.moneyEdit.setText(s);
                activity.moneyEdit.setSelection(2);
            }

            // A leading zero followed by a digit is dropped, so "05" becomes "5", while "0.5" is
            // kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    activity.moneyEdit.setText(s.subSequence(1, s.toString().trim().length()));
                    activity.moneyEdit.setSelection(s.toString().trim().length()-1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != activity.moneyEdit.getText()) {// 输入框已被改写 (截到两位小数), 以改写后的为准
                return;
            }
            if("".equals(s.toString())){
                activity.payMoney = 0;
            }else if(s.toString().equals(".")){
                activity.payMoney = 0;
            }else{
                double d = Double.parseDouble(s.toString());
                activity.payMoney = d * 100 / 100;
            }
            // Amounts above maxMoneyValue are clamped and the clamped value is written back to the
            // field.
            if(activity.payMoney>activity.maxMoneyValue){
                activity.payMoney =activity. maxMoneyValue;
                activity.moneyEdit.setText(activity.payMoney+"");
            }
            // Both values are rounded to whole cents before subtracting, so the label has no float
            // residue: maxMoney "100.50" and payMoney 30.25 give 10050-3025=7025, shown as 70.25.
            int sy = (int)Math.round(Double.parseDouble(activity.maxMoney)*100)-(int)Math.round(Double.parseDouble(activity.payMoney+"")*100);
            activity.maxText.setText("(剩余还款"+sy/100.0+")");
        }
    }
