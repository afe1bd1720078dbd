package app.result

interface MethodResult : n6.j_2
