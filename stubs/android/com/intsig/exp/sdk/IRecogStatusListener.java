// Stand-in for the Intsig express OCR SDK (its vendor AAR is not served): the recognition callback interface only.
package com.intsig.exp.sdk;

public interface IRecogStatusListener {
    void onRecognizeError(int result);

    void onRecognizeExp(String value, int type);
}
