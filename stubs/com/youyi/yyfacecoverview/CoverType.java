// Stand-in for the yyfacecoverview SDK: how a face is covered.
package com.youyi.yyfacecoverview;

public enum CoverType {
    Blur
}
