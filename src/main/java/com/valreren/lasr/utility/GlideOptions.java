package com.valreren.lasr.utility;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options class of Glide's generated API, which GlideRequests keeps its default options in.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
