// Stand-in for the app's own server (see AppServer): the endpoints of the job centre, job-wanted and hiring posts, projects.
package com.syririo.linahu.aliuser.server;

class JobEndpoints {

    static void register(AppServer server) {
    }
}
