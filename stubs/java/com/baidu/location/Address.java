// Stand-in for the Baidu location SDK's Address: the district of a fix.
package com.baidu.location;

public class Address {
    public final String district;

    Address(String district) {
        this.district = district;
    }
}
