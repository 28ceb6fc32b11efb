/*
 * Declares the Retrofit GET requests for channel details, a channel's playlists, the items of a
 * playlist, and a title-ordered video search. Each path fixes its part selection, and %2C is an
 * encoded comma separating the parts. Paged calls take a pageToken from the previous response's
 * nextPageToken, and every call passes the key explicitly.
 */
package com.BraroVel.littleropo.connection;

import com.BraroVel.littleropo.connection.responses.ResponseInfo;
import com.BraroVel.littleropo.connection.responses.ResponseSearchVideo;
import com.BraroVel.littleropo.connection.responses.ResponseVideos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface API {

    /**
     * Selects snippet, branding settings and statistics for the channel ids given.
     */
    @GET("channels?part=snippet%2CbrandingSettings%2Cstatistics")
    Call<ResponseInfo> getInfo(
            @Query("id") String id,
            @Query("key") String key
    );

    /**
     * Retrofit leaves out a query parameter whose value is null, so the first page can pass null
     * as nextPageToken.
     */
    @GET("playlists?part=snippet%2CcontentDetails")
    Call<ResponseVideos> getPlaylist(
            @Query("channelId") String id,
            @Query("maxResults") int maxResults,
            @Query("pageToken") String nextPageToken,
            @Query("key") String key
    );

    @GET("playlistItems?part=snippet%2CcontentDetails")
    Call<ResponseVideos> getVideos(
            @Query("maxResults") int maxResults,
            @Query("pageToken") String nextPageToken,
            @Query("playlistId") String playlistId,
            @Query("key") String key
    );

    /**
     * Results are fixed to videos only, ordered by title. Channel, text query and paging come from
     * the arguments.
     */
    @GET("search?part=snippet&order=title&type=video")
    Call<ResponseSearchVideo> searchVideo(
            @Query("channelId") String channelId,
            @Query("q") String q,
            @Query("pageToken") String nextPageToken,
            @Query("maxResults") int maxResults,
            @Query("key") String key
    );

}
