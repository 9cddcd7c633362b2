/*
 * Process-wide static state: the loaded riddle list and a current level index.
 */
package meltetor.com.utils;

import java.util.ArrayList;

public class GlobalData {

    public static ArrayList<Riddle> riddles = new ArrayList<>();
    public static int currentlevel = 0;
}
