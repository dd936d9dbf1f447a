/**
 * Prints identification strings, each starting with the "@(#)" marker that what-style tools search
 * for in binaries.
 */
public class What {
    /** This method outputs the version of the object file.
     */
    public static void main(String[] args) {
        System.out.println(
                "@(#)/repo/cpp.sub.0/control/atm_tran_dm/atm_ma_if " +
                "atm_ma_if jvm\n" +
                "@(#)CXA1103291 R95B001 2017-01-11 16:03:52 CET 868ab062-c792f1ed-4957\n" +
                "@(#)git-rev:d02aa1c37ac409483b015fdd2556678236a077ab");
    }
}
