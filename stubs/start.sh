#!/usr/bin/env bash
# The start command: builds, then runs com.valledex.StartExample (src/test/java), which starts the
# stand-in music server on loopback, launches MainActivity under Robolectric and does the
# JavaScript side's part with NativeModules.MiGuSdk. Usage: bash stubs/start.sh [search word]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
exec java -Dmusic.host=127.0.0.1 -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)" \
  com.valledex.StartExample "$@"
