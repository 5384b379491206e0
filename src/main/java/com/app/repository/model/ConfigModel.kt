/*
 * Declares the request and response bodies for a configuration exchange, nested in a marker
 * interface that has no members of its own. Request carries device, locale, carrier, SDK level and
 * app version details. Response carries a status value, per-country ad configs, an optional update
 * config and vgf timing and traffic thresholds. @Keep stops code shrinking from removing or
 * renaming these types.
 */
package com.app.repository.model

import androidx.annotation.Keep

@Keep
interface ConfigModel {

    /**
     * aid is the only nullable field, so every other value must be supplied by the caller.
     */
    @Keep
    data class Request(
        val aid: String?,
        val bvpn: Boolean,// 是否处于vpn连接
        val country: String,// 语言国家
        val lang: String,// 语言
        val pkg: String,
        val plmn: String,// 运营商
        val sdk: Int, //SDK_INT系统API版本
        val simCountryIos: String,// sim卡国家
        val ver: Long
    )

    /**
     * ipBackAd, reportBackAd and splashAdFirst fall back to true only when the constructor is
     * called without them. updateCfgs and noVpnPackage may be null. noVpnPackage holds several
     * package names joined by commas, so readers must split it themselves.
     */
    @Keep
    data class Response(
        /**
         * 总开关
         */
        val status: Int,
        /**
         *国家列表
         */
        val adCfgs: List<AdCfg>,
        /**
         * 增量更新配置
         */
        val updateCfgs: UpdateCfgs?,
        /**
         * 是否全埋点事件
         */
        val vgfExtraAd: Boolean,
        /**
         * vgf避免开启vpn后(up/down大于0计算)多少分钟内弹广告
         */
        val vgfInterval: Int,
        /**
         * vgf避免付费弹广告的时间单位：分钟
         */
        val vgfMaxConnTime: Int,
        /**
         * vgf避免付费弹广告的流量
         */
        val vgfMaxFlow: Int,
        /**
         * vgf避免近2小时流量大于30m弹广告，设置指定时间(分钟)内弹广告
         */
        val vgfNavLimit: Int,
        /**
         * 优先展示国际广告的国家
         */
        val vgfPriorityCountry: String,
        /**
         * 开始使用app多少分钟后开启vgf
         */
        val vgfStartTime: Int,
        /**
         * 回国弹一次后台广告,默认开
         */
        val ipBackAd: Boolean = true,
        /**
         * 阿里后台统计上报时，针对计策网络和弹广告的连接后台判断,默认开
         */
        val reportBackAd: Boolean = true,
        /**
         * 弹广告后如果出现关闭大小超过这个值，则不视为外部广告-阿里
         */
        val fbCloseSize: Int,
        /**
         * 优先弹广告阿里,默认开
         */
        val splashAdFirst: Boolean = true,
        /**
         * 无vpn时,不在地区列表由打开的outside替代的包名字符串，多个以','拼接
         */
        val noVpnPackage: String?
    )
}
