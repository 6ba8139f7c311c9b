/*
 * Lets Picasso show a still frame for video URLs. Any request whose URI contains ".mp4" is served
 * by pulling a frame with MediaMetadataRetriever. picassoWithVideoSupport builds a Picasso
 * instance with this handler registered.
 */
package com.elveno.soccerscore.providers.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.HashMap;

public class PicassoVideoThumbnailHandler extends RequestHandler {
    public String EXTENSION = ".mp4";

    @Override
    public boolean canHandleRequest(Request request) {
        // Substring match, so a URI such as "clip.mp4?t=1" is also claimed.
        return request.uri.toString().contains(EXTENSION);
    }

    @Override
    public Result load(final Request request, int networkPolicy) throws IOException {
        Bitmap bitmap ;

        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            // An empty header map makes the retriever read the URI as a remote source.
            retriever.setDataSource(request.uri.toString(), new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure becomes a bare IOException, so Picasso treats it as a failed load; the
            // cause is only printed.
            throw new IOException();
        }

        return new Result(bitmap, Picasso.LoadedFrom.NETWORK);
    }

    public static Picasso picassoWithVideoSupport(Context context) {

        Picasso.Builder builder = new Picasso.Builder(context);

        builder.addRequestHandler(new PicassoVideoThumbnailHandler());

        return builder.build();
    }
}
