/*
 * Holds an ApolloConfig together with a mutable host name that starts at a fixed default.
 */
package com.google.apollo;

public final class ApolloHostConfig {

    public String host = "apollo.lbs.qq.com";

    public final ApolloConfig config;

    public ApolloHostConfig(ApolloConfig config) {
        this.config = config;
    }
}
