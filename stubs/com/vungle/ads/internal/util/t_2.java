// Stand-in for Vungle's obfuscated util t_2: a log entry attached to an error report.
package com.vungle.ads.internal.util;

public class t_2 {
}
