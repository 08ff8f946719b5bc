/*
 * Describes a courier's coupons. It keeps counts of available, expired and used coupons, plus a
 * CouponList list for each group, and each coupon holds its own RestCountList of remaining amounts
 * by box type. Every field has a private setter, so outside code can only read these values.
 */
package com.brirafen.couriers.bean

class CouponCuntBean {
    /**
     * "availableCount":4
     * "expiredCount":4
     * "usedCount":10
     */
    var expiredCount: Int = 0
        private set
    var usedCount: Int = 0
        private set
    var availableCount: Int = 0
        private set

    /**
     * 可用优惠列表
     */
    var availableCouponList: List<CouponList>? = null
        private set

    /**
     * 过期优惠列表
     */
    var expiredCouponList: List<CouponList>? = null
        private set

    /**
     * 已用优惠列表
     */
    var usedCouponList: List<CouponList>? = null
        private set

    /**
     * One coupon: totalCount is its overall amount, and restCountList splits what is left by box
     * type.
     */
    class CouponList {
        var restCountList: List<RestCountList>? = null
            private set

        /**
         * "couponId": "0a93b31e8e9a436c9c26e81a2ad65f26",
         * "expireTime": "2051-12-30T15:45:44.710",
         * "description": "国防五号柜，人人有份，人人都有，政务优惠，读就八折",
         * "totalCount": 30,
         * "restCountList": [
         * {
         * "boxType": "国防五号柜",
         * "restCount": 10
         * },
         * ]
         */
        //优惠券总数量
        var totalCount: Int = 0
            private set

        //描述
        var description: String? = null
            private set

        //过期时间
        var expireTime: String? = null
            private set

        //优惠券ID
        var couponId: String? = null
            private set

        var type: Int = 0//1->可用  2->过期 3->已用
            private set
    }

    /**
     * restCount 剩余数量
     * boxType 剩余类型
     */
    class RestCountList {
        /**
         * Pairs a remaining count with the box type it applies to.
         */
        var restCount: Int = 0
            private set
        var boxType: String? = null
            private set
    }
}
