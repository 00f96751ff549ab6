/*
 * Banner kind of AdWrapper, cached in WdWrapper's banner map.
 */
package com.tendcloud.wd.ad;

public abstract class BannerWrapper extends AdWrapper {
}
