/*
 * Declares the main screen as a separate subclass with no behaviour of its own.
 */
package io.beldato.xiconchanger.activity;

public class WidgetMainActivity extends MainActivity {
}
