#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher activity, with the config-server stand-in
# serving stubs/config.json, and prints each screen. Arguments: view id names to click in order.
set -u
cd "$(dirname "$0")/.."
python3 stubs/config_server.py stubs/config.json &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 1
clicks=$(IFS=,; echo "$*")
picture=()
if [ "$(uname -m)" != aarch64 ] && [ "$(uname -m)" != arm64 ]; then
    picture=(-Drobolectric.graphicsMode=NATIVE "-Dpng=$PWD/target/screen.png")
fi
mvn -q -B test -Dtest=ScreenRunner -Dsurefire.failIfNoSpecifiedTests=false "-Dclicks=$clicks" "${picture[@]}"
