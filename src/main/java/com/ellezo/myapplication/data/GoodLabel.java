/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.ellezo.myapplication.data;

public class GoodLabel {
}
