package com.elvetra.libs.chat.message;

/**
 * Empty payload of frames that carry no data; Gson writes it as {}.
 */
public class Other {
}
