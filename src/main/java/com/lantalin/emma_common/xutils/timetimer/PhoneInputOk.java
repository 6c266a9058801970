/*
 * Checks that a string is an 11-digit mobile number: a leading 1, a second digit from 3 to 9, then
 * nine digits.
 */
package com.lantalin.emma_common.xutils.timetimer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneInputOk {


    public static boolean zlPhone(String phone){
        //判断手机号是否正确
        String regex = "^1[3456789]\\d{9}$";

        Pattern p = Pattern.compile(regex);

        // A null phone makes matcher throw NullPointerException; for example, 13812345678 passes
        // and 12812345678 fails.
        Matcher m = p.matcher(phone);
        if (m.matches() == false) {
            return false;
        } else {
            return true;
        }

    }


}
