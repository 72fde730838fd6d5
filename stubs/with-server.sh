#!/usr/bin/env bash
# Stand-in for the app's server, helper: runs a command while the stand-in server
# (stubs/server/CdcServer.java) answers on 127.0.0.1:80, then stops the server.
# Usage, from the repo root: stubs/with-server.sh COMMAND [ARG...]; exits with the command's status.
java "$(dirname "$0")/server/CdcServer.java" &
server=$!
trap 'kill "$server" 2>/dev/null; wait "$server" 2>/dev/null' EXIT
answers() {
	( exec 3<>/dev/tcp/127.0.0.1/80 && printf 'GET /cdc/html/information.asp HTTP/1.0\r\n\r\n' >&3 \
		&& read -r -t 5 status <&3 && [[ $status == *" 200"* ]] ) 2>/dev/null
}
for try in $(seq 60); do
	answers && break
	kill -0 "$server" 2>/dev/null && [ "$try" -lt 60 ] || { echo "with-server.sh: the server did not start" >&2; exit 1; }
	sleep 0.5
done
"$@"
