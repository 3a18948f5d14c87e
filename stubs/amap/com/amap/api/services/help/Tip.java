// Stand-in for com.amap.api.services.help.Tip (AMap search SDK 9.7.1): the app only names the type (in
// Inputtips.InputtipsListener) and never starts an input-tip search.
package com.amap.api.services.help;

public class Tip {
}
