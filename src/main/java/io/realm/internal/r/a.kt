package io.realm.internal.r

class a(flag: Boolean) : io.realm.d0.a
