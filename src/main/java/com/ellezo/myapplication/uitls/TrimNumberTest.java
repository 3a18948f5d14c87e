package com.ellezo.myapplication.uitls;

/**
 * Mainland China mobile number check: 11 digits, "1" then 3-9.
 */
public class TrimNumberTest {

    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
