// Stand-in for EasyProtector (com.lahm.library), no longer published: a plain stand-in that finds no Xposed.
package com.lahm.library;

public class EasyProtectorLib {
    public static boolean checkIsXposedExist() {
        return false;
    }

    /**
     * Nothing is disabled here either.
     */
    public static boolean checkXposedExistAndDisableIt() {
        return false;
    }
}
