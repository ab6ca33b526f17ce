/*
 * Holds a four-part version number with value equality, ordering and parsing from dotted text.
 * Parts are compared from major down to least. parse fills them left to right and leaves any part
 * it does not reach at zero.
 */
package com.zalnerex.app_skeleton;

import java.util.StringTokenizer;

/**
 *
 * Encapsulation of a four-part version.
 *
 */
public class Version implements Comparable {

    protected int major;
    protected int minor;
    protected int build;
    protected int least;


    public Version() {
        this.major = 0;
        this.minor = 0;
        this.build = 0;
        this.least = 0;
    }

    /**
     * Leaves the fourth part at zero; within this class only parse sets it to another value.
     */
    public Version(int major, int minor, int build) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.least = 0;
    }

    public int major() {
        return this.major;
    }

    public int minor() {
        return this.minor;
    }

    public int build() {
        return this.build;
    }

    @Override
    public boolean equals(Object obj) {
        boolean r;
        if (obj instanceof Version) {
            Version v2 = (Version) obj;
            r = ((this.major == v2.major) && (this.minor == v2.minor) &&
                 (this.build == v2.build) && (this.least == v2.least));
        } else {
            r = false;
        }
        return r;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 11 * hash + this.major;
        hash = 11 * hash + this.minor;
        hash = 11 * hash + this.build;
        hash = 11 * hash + this.least;
        return hash;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.build + "." + this.least;
    }

    @Override
    public int compareTo(Object o) {
        int r;
        if (o == null)
            throw new NullPointerException();
        if (!(o instanceof Version))
            throw new RuntimeException();
        Version v2 = (Version) o;
        r = 0;
        do {
            if (this.major < v2.major) { r = -1; break; }
            if (this.major > v2.major) { r = 1; break; }
            if (this.minor < v2.minor) { r = -1; break; }
            if (this.minor > v2.minor) { r = 1; break; }
            if (this.build < v2.build) { r = -1; break; }
            if (this.build > v2.build) { r = 1; break; }
            if (this.least < v2.least) { r = -1; break; }
            if (this.least > v2.least) { r = 1; break; }
        } while (false);

        return r;
    }

    /**
     * Tokens past the fourth are ignored, and a non-numeric token makes Integer.parseInt throw
     * NumberFormatException. For example, "2.5" gives 2.5.0.0. StringTokenizer skips empty tokens,
     * so "1..3" gives 1.3.0.0.
     */
    public static Version parse(String str) {
        Version v = new Version();
        StringTokenizer t = new StringTokenizer(str,".");
        int i = 0;
        while (t.hasMoreTokens() && i < 4) {
            int n = Integer.parseInt(t.nextToken());
            switch (i) {
                case 0: v.major = n; break;
                case 1: v.minor = n; break;
                case 2: v.build = n; break;
                case 3: v.least = n; break;
            }
            i++;
        }
        return v;
    }

}
