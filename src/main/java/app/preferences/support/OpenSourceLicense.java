/*
 * Value object pairing a name with a URL, compared field by field.
 */
package app.preferences.support;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSourceLicense {
    public final String name;
    public final String url;

    public OpenSourceLicense(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenSourceLicense)) {
            return false;
        }
        OpenSourceLicense openSourceLicense = (OpenSourceLicense) other;
        // Intrinsics.areEqual tolerates null fields and treats two nulls as equal.
        return Intrinsics.areEqual(this.name, openSourceLicense.name) && Intrinsics.areEqual(this.url, openSourceLicense.url);
    }

    public int hashCode() {
        // Combines the fields as 31*name + url; for example, name "a" (hash 97) and url "b" (hash
        // 98) give 97*31 + 98 = 3105. Unlike equals, this dereferences both fields, so a null name
        // or url throws here.
        return this.url.hashCode() + (this.name.hashCode() * 31);
    }

    public String toString() {
        return "OpenSource(name=" + this.name + ", url=" + this.url + ")";
    }
}
