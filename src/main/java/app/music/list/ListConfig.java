/*
 * Carries four layout resource ids for a song list. They are built through ListConfigBuilder,
 * whose setters chain and whose defaults match the fields: -1 for header and footer, and ConstIds
 * defaults for the empty and loading views. The private constructor copies the builder's values,
 * so a config can only be made through build.
 */
package app.music.list;

import app.res.ConstIds;

public class ListConfig {

    public int headerRes = -1;
    public int footerRes = -1;
    public int emptyRes = ConstIds.emptyDefault;
    public int loadingRes = ConstIds.loadingDefault;

    private ListConfig(ListConfigBuilder builder) {
        headerRes = builder.headerRes;
        footerRes = builder.footerRes;
        emptyRes = builder.emptyRes;
        loadingRes = builder.loadingRes;
    }

    public static class ListConfigBuilder {

        public int headerRes = -1;
        public int footerRes = -1;
        public int emptyRes = ConstIds.emptyDefault;
        public int loadingRes = ConstIds.loadingDefault;

        public ListConfigBuilder setHeaderRes(int headerRes) {
            this.headerRes = headerRes;
            return this;
        }

        public ListConfigBuilder setFooterRes(int footerRes) {
            this.footerRes = footerRes;
            return this;
        }

        public ListConfigBuilder setEmptyRes(int emptyRes) {
            this.emptyRes = emptyRes;
            return this;
        }

        public ListConfigBuilder setLoadingRes(int loadingRes) {
            this.loadingRes = loadingRes;
            return this;
        }

        /**
         * Each call returns a new config, so later setter calls on the builder don't change
         * configs already built.
         */
        public ListConfig build() {
            return new ListConfig(this);
        }
    }
}
