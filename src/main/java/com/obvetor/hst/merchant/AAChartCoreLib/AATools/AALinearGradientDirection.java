/*
 * Names eight gradient directions: four edges and four corners.
 */
package com.obvetor.hst.merchant.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
     ToTop,
     ToBottom,
     ToLeft,
     ToRight,
     ToTopLeft,
     ToTopRight,
     ToBottomLeft,
     ToBottomRight,
    }
