/*
 * Parses, extends and orders slash-separated paths for the in-memory store. Empty segments from
 * leading or trailing slashes are dropped, and "//" is rejected, as Firestore's public path
 * parsing does.
 */
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the in-memory Firestore stand-in (the firestore library is not served here): a
 * slash-separated path of collection and document ids, e.g. users/u1/semesters.
 */
public final class ResourcePath implements Comparable<ResourcePath> {
    public static final ResourcePath EMPTY = new ResourcePath(Collections.emptyList());

    private final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return new ResourcePath(Collections.unmodifiableList(parts));
    }

    public ResourcePath append(String path) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(fromString(path).segments);
        return new ResourcePath(Collections.unmodifiableList(parts));
    }

    public ResourcePath parent() {
        return new ResourcePath(segments.subList(0, segments.size() - 1));
    }

    public int length() {
        return segments.size();
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public String lastSegment() {
        return segments.get(segments.size() - 1);
    }

    /** A document path has an even number of segments, a collection path an odd one. */
    public boolean isDocumentPath() {
        return !segments.isEmpty() && segments.size() % 2 == 0;
    }

    public boolean isImmediateParentOf(ResourcePath child) {
        return child.segments.size() == segments.size() + 1 && child.segments.subList(0, segments.size()).equals(segments);
    }

    public boolean isPrefixOf(ResourcePath other) {
        return other.segments.size() >= segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public int compareTo(ResourcePath o) {
        int n = Math.min(segments.size(), o.segments.size());
        for (int i = 0; i < n; i++) {
            int c = segments.get(i).compareTo(o.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), o.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }

}
