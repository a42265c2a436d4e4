/*
 * Builds a Retrofit client whose single call fetches a folder's page for a given name as raw text.
 */
package com.example.omkara.data

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface DevotionalApiService {

    companion object {
        private const val BASE_URL = "https://www.devotional-pages.example/"

        fun create(baseUrl: String = BASE_URL): DevotionalApiService {
            // 1. Create the Retrofit Instance
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                // 2. Add the Scalars Converter (Essential for reading HTML)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()

            // 3. Return our custom interface
            return retrofit.create(DevotionalApiService::class.java)
        }

    }

    /**
     * The name is URL-encoded into the path, so "daily slokas" is sent with its space encoded. The
     * scalars converter returns the body unparsed as a String.
     */
    @GET("devotional/{godName}")
    suspend fun getGodPageHtml(@Path("godName") godName: String): String
}
