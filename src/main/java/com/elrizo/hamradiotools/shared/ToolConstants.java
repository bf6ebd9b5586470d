package com.elrizo.hamradiotools.shared;

/**
 * Shared public constants
 */
public class ToolConstants {

    /**
     * Must stay non-negative and equal the code checked in permission results.
     */
    public static final int PERMISSION_REQUEST = 0x90; // requestCode for permissions

}
