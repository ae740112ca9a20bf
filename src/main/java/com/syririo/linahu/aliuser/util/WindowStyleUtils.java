package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.d_2;
import c.a.a.a.f_2;

public class WindowStyleUtils {

    /**
     * Each overload makes the picker window fill the screen width and sets the same colour
     * resource on its parts.
     */
    public static void applyStyle(f_2 picker, Context context) {
        Window window = picker.c();
        WindowManager.LayoutParams params = window.getAttributes();

        // The window attributes must be written back with setAttributes for the new width to take
        // effect.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        picker.a(false);
        picker.h(0);
        picker.b(true);

        picker.d(context.getResources().getColor(2131034194));
        picker.f(context.getResources().getColor(2131034194));
        picker.g(context.getResources().getColor(2131034194));
        picker.b(context.getResources().getColor(2131034194));
        picker.c(context.getResources().getColor(2131034194));
    }

    public static void applyStyle(d_2 picker, Context context) {
        Window window = picker.c();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        picker.a(false);
        picker.b(true);

        picker.d(context.getResources().getColor(2131034194));
        picker.f(context.getResources().getColor(2131034194));
        picker.g(context.getResources().getColor(2131034194));
        picker.b(context.getResources().getColor(2131034194));
        picker.c(context.getResources().getColor(2131034194));
    }

    public static void applyStyle(b_2 picker, Context context) {
        Window window = picker.c();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // This overload calls d() with the same colour a second time below.
        picker.d(context.getResources().getColor(2131034194));
        picker.a(false);
        picker.b(true);

        picker.d(context.getResources().getColor(2131034194));
        picker.f(context.getResources().getColor(2131034194));
        picker.g(context.getResources().getColor(2131034194));
        picker.b(context.getResources().getColor(2131034194));
        picker.c(context.getResources().getColor(2131034194));
    }

    public static void applyStyle(a_2 picker, Context context) {
        Window window = picker.c();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        picker.a(false);
        picker.b(true);

        picker.d(context.getResources().getColor(2131034194));
        picker.f(context.getResources().getColor(2131034194));
        picker.g(context.getResources().getColor(2131034194));
        picker.b(context.getResources().getColor(2131034194));
        picker.c(context.getResources().getColor(2131034194));
    }
}
