// Stand-in for com.apollographql.apollo.ApolloCallback (apollo-android-support), which is not served
// for Apollo 2.x: wraps an ApolloCall.Callback and hands each outcome to it on the given Handler's thread.
package com.apollographql.apollo

import android.os.Handler
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ApolloCallback<T>(
    private val delegate: ApolloCall.Callback<T>,
    private val handler: Handler
) : ApolloCall.Callback<T>() {

    override fun onResponse(response: Response<T>) {
        handler.post { delegate.onResponse(response) }
    }

    override fun onFailure(e: ApolloException) {
        handler.post { delegate.onFailure(e) }
    }
}
