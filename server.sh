#!/usr/bin/env bash
# Builds the plug-in and the stand-in server, puts the plug-in jar in server/plugins and starts
# the server; it reads console lines from standard input (see the README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -ntp -q install -DskipTests
mkdir -p server/plugins
cp target/aegis-shield-1.0.0.jar server/plugins/
cd server
exec java -jar ../stubs/target/aegis-shield-stubs-1.0.0.jar plugins
