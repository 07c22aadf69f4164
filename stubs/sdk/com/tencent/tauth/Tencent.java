/*
 * Stand-in for the QQ open SDK, which no package registry serves: only the member this project
 * calls. It records nothing.
 */
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
