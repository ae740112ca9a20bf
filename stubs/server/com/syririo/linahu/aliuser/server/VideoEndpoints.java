// Stand-in for the app's own server (see AppServer): the endpoints of the home feed's videos, watching, collecting and publishing videos.
package com.syririo.linahu.aliuser.server;

class VideoEndpoints {

    static void register(AppServer server) {
    }
}
