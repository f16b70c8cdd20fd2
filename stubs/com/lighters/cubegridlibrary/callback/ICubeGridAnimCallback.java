// Stand-in for the cube-grid animation library (not served by any registry): its callback type.
package com.lighters.cubegridlibrary.callback;

public interface ICubeGridAnimCallback {
    void onAnimStart();

    void onAnimExecute(int curLoopCount);

    void onAnimEnd();
}
