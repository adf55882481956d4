/*
 * Static helpers for a system beep and for turning numbers into text, plus a shared flag that
 * DangerBar flips and Rose reads.
 */
import java.awt.Toolkit;

class Util {

    private Util() {
    }


    public static void beep() {

        Toolkit.getDefaultToolkit().beep();
    }


    public static String int2string(int value) {
        return String.valueOf(value);
    }
    
    public static boolean flag = false;
}
