/*
 * Static flags that Permisson sets: whether audio permission is granted and whether the user
 * refused.
 */
package com.Ixbenex.Malayalam.New_Acts;

public class PermisisonConstant {

  public static boolean  Permissioin = false;
    public static boolean  dontallow = false;

}
