// Stand-in for the ConvenientBanner library's obfuscated item-click listener (com.bigkoo.convenientbanner).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
