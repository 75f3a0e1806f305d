/*
 * Stands in for libdetection_based_tracker.so, the native tracker library of OpenCV's Android face-detection
 * sample. The card and liveness screens load it by name (System.loadLibrary("detection_based_tracker")) but call
 * nothing in it, and no package serves it: pom.xml builds this empty file into target/native, so the load succeeds.
 */
