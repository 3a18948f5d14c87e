/*
 * Declares an empty final class with no fields or methods.
 */
package com.ellezo.myapplication;

public final /* synthetic */ class GotoActivity$$ExternalSyntheticApiModelOutline0 {
}
