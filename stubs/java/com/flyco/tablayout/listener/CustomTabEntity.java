// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served: the members this app calls.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
