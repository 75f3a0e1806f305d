package org.opencv.livebody.detection;

public final class R {
}
