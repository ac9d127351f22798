/*
 * Declares a class with no fields, constructors or methods beyond those every Java object has.
 */
package com.example.pwx.demo.bean;

public class RelatedSong {
}
