// Stand-in: uf.d_2 is the minified kotlin.random.Random.Default; a is the real default random
// source (Random.Default), which the code passes to the range nextInt.
package uf;

public final class d_2 {
    public static final kotlin.random.Random a = kotlin.random.Random.Default;

    private d_2() {
    }
}
