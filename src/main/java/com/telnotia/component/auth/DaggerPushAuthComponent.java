/*
 * Stores one token passed in through a builder and hands it back from getToken. The builder
 * rejects null when the token is set and refuses to build before it is set, so each built
 * component holds a non-null token.
 */
package com.telnotia.component.auth;

import dagger.internal.Preconditions;

public final class DaggerPushAuthComponent implements PushAuthComponent {
    private String setToken;
    private DaggerPushAuthComponent(Builder builder) {
        initialize(builder);
    }
    public static PushAuthComponent.Builder builder() {
        return new Builder();
    }
    private void initialize(final Builder builder) {
        this.setToken = builder.setToken;
    }
    @Override
    public String getToken() {
        return setToken;
    }
    
    private static final class Builder implements PushAuthComponent.Builder {
        private String setToken;
        private Builder() {}

        @Override
        public PushAuthComponent build() {
            // Building without a prior setToken call fails here, and the message names
            // java.lang.String rather than the token.
            if (setToken == null) {
                throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
            }
            return new DaggerPushAuthComponent(this);
        }

        @Override
        public Builder setToken(String token) {
            this.setToken = Preconditions.checkNotNull(token);
            return this;
        }
    }
}
