/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.torvero.zcx.bean;

public class Speaker_TeacherBean {
}
