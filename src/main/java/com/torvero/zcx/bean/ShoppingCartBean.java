/*
 * Holds only a check flag, which starts false as the boolean default.
 */
package com.torvero.zcx.bean;

public class ShoppingCartBean  {

    public boolean check;

}
