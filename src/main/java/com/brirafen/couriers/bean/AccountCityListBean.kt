/*
 * Holds one city account entry. Outside code can only read id, name, domainUrl and isLastBind, but
 * it can change isSelected.
 */
package com.brirafen.couriers.bean

class AccountCityListBean {
    /**
     *" {
            "id": 22,
            "name": "广西壮族自治区",
            "isLastBind": false
        },
     */
    var id: Int = 0
        private set
    var name: String? = null
        private set
    var domainUrl: String? = null
        private set
    var isLastBind: Boolean = false
        private set
    var isSelected: Boolean = false
}
