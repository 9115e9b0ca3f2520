package com.fendevo.android.core.model;

/**
 * An image or video attached to a social post.
 */
public class SocialAttachment extends Attachment {
}
